package ranges;

/** Kotlin's kotlin.ranges.IntRange: the progression from start to endInclusive by 1. */
public class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
