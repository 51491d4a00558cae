package app.clips;

/** The owner of the unused bag kind 1 (a type only). */
public class ClipDataCollector {
}
