/*
 * Empty marker interface that declares no members, so implementing it adds no behavior.
 */
package app.model.style;

public interface ThemeMarker {
}
