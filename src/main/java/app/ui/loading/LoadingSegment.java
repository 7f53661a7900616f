package app.ui.loading;

/**
 * One stroke of the loading mark: two lines from the origin, whose moving ends (first, second)
 * travel towards their end points.
 */
public final class LoadingSegment {
    /**
     * The two moving ends start at the origin, so a new segment draws as zero-length lines until
     * it is animated.
     */
    public int originX;
    public int originY;
    public int firstX;
    public int firstY;
    public int secondX;
    public int secondY;
    public int firstEndX;
    public int firstEndY;
    public int secondEndX;
    public int secondEndY;

    public LoadingSegment(int originX, int originY, int firstEndX, int firstEndY, int secondEndX, int secondEndY) {
        this.originX = originX;
        this.originY = originY;
        this.firstEndX = firstEndX;
        this.firstEndY = firstEndY;
        this.secondEndX = secondEndX;
        this.secondEndY = secondEndY;
        this.firstX = this.secondX = originX;
        this.firstY = this.secondY = originY;
    }
}
