/*
 * Draws an animated loading indicator with one shared Paint: a disc with a diagonal line over a
 * shadow copy, a glow disc, and, outside the idle state, a connector line, an open arc with two
 * ticks and a trail of fading dots. The int state picks the mode: 0 draws only the static parts, 1
 * places the connector on a precomputed drop curve using progress, 2 positions it by rotation and
 * pulses the glow, and 3 slides it down the curve over shrinkDuration and then returns to 0.
 * States 2 and 3 call invalidateSelf on every frame, so drawing repeats until state 3 ends.
 */
package app.widget.loading;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import a.c.a.a.StringUtils;

public class LoadingDrawable extends Drawable {
    public static final int IDLE_STATE;
    public Path arcPath = new Path();
    public RectF arcBounds = new RectF();
    public float arcRadius;
    public float arcWidth;
    public int accentColor = -1;
    public Paint paint;
    public int primaryColor = -16754869;
    public int secondaryColor = -8496322;
    public int tertiaryColor = -1456236;
    public PointF startPoint = new PointF();
    public float flipStartTime;
    public int height;
    public int width;
    public float centerX;
    public float centerY;
    public float radius;
    public float glowRadius;
    public float strokeWidth;
    public int glowColor = -1;
    public float verticalOffset;
    public Path tickPath = new Path();
    public float tickReachShort;
    public float tickLength;
    public Path clipPath = new Path();
    public float clipWidth;
    public float lineWidth;
    public Path sweepPath = new Path();
    /**
     * Read only in state 2: when set, the frame where the pulse ends a positive ramp switches to
     * state 3.
     */
    public boolean pendingFinish;

    public long flipDuration = 500;
    public int state;
    public RadialGradient glowShader;
    public float progress;
    public PointF endPoint = new PointF();
    public long shrinkDuration = 300;
    public float shrinkStartTime;
    public long rotationDuration = 500;
    public boolean halfTurnReached;
    public float rotation;
    public float rotateStartTime;
    /**
     * Shared scratch point returned by polarPoint; copy its value before the next polarPoint or
     * interpolatePoints call.
     */
    public PointF tmpPoint = new PointF();
    public RectF glowBounds = new RectF();
    public Interpolator interpolator = new AccelerateInterpolator();
    public EasingCurve easing = new EasingCurve(1.0f, 0.0f, 0.2f, 1.0f);
    public float[] pathPoints;

    static {
        IDLE_STATE = 0;
    }

    public LoadingDrawable(int width, int height, int size) {
        (this.paint = new Paint()).setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.width = width;
        this.height = height;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        // All geometry derives from size: size 30 on a 100×100 drawable gives centre (50,50),
        // strokeWidth and arcWidth 10, verticalOffset and lineWidth 5, arcRadius 15, tickLength 36
        // and tickReachShort 28.8.
        this.radius = size;
        this.glowRadius = 0.95f * this.radius;
        this.strokeWidth = this.radius / 3.0f;
        this.verticalOffset = this.strokeWidth / 2.0f;
        this.arcWidth = this.strokeWidth;
        this.tickLength = 1.2f * this.radius;
        this.tickReachShort = this.tickLength * 0.8f;
        this.arcRadius = this.radius / 2.0f;
        this.clipWidth = this.radius;
        this.lineWidth = this.verticalOffset;
        createGradient();
        // curve along which the connector line drops when not rotating
        Path path = new Path();
        path.moveTo(this.radius / 2.0f + this.centerX, this.centerY);
        float controlX = this.arcRadius * 2.0f + (this.centerX + this.radius);
        // The curve ends tickLength + arcWidth/2 below the bottom edge, so at its end the longer
        // tick and its round cap stay below the edge; with size 30 it runs from (65,50) via
        // (110,50) to (110,141).
        path.quadTo(controlX, this.centerY, controlX, this.arcWidth / 2.0f + (this.height + this.tickLength));
        this.pathPoints = samplePath(path, 1);
        invalidateSelf();
    }

    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getIntrinsicWidth() {
        return this.width;
    }

    public int getIntrinsicHeight() {
        return this.height;
    }

    /**
     * Draws in tertiaryColor the part hanging from endPoint: an arc of radius arcRadius with a gap
     * on its left for the connector, two ticks rising from its right edge, and a filled strip down
     * to the bottom edge minus the arc path.
     */
    public final void drawIndicator(Canvas canvas) {
        float left = (this.endPoint.x + this.arcRadius) - this.arcRadius;
        float top = this.endPoint.y - this.arcRadius;
        // In state 2, endPoint.x - centerX - radius equals innerRadius*cos(rotation), so the arc
        // narrows and widens as it turns; at rotation 0 both branches subtract r/6.
        float right = ((2.0f * this.arcRadius) + left) - (this.state == 2 ? ((this.endPoint.x - this.centerX) - this.radius) / 2.0f : this.arcWidth / 2.0f);
        float bottom = (2.0f * this.arcRadius) + top;
        this.arcBounds.set(left - (this.arcWidth / 2.0f), top, right, bottom);
        // Half the gap angle, from the combined half widths of arc and connector: with the
        // constructor's values the ratio is 7.5/15 = 0.5, so 30°, and the arc runs from 210° for
        // 300°; a ratio over 1 makes asin NaN.
        float deg = (float) Math.toDegrees(Math.asin((double) (((this.arcWidth / 2.0f) + (this.lineWidth / 2.0f)) / this.arcRadius)));
        this.arcPath.reset();
        this.arcPath.addArc(this.arcBounds, 180.0f + deg, 360.0f - (deg * 2.0f));
        float transformedY = this.endPoint.y;
        // deg is reused as the ticks' horizontal shift, arcRadius*sin(rotation): 0 at rotation 0
        // and the full arcRadius at ±90°.
        deg = this.arcRadius * ((float) Math.sin((3.141592653589793d * ((double) this.rotation)) / 180.0d));
        this.tickPath.reset();
        this.tickPath.moveTo(this.arcBounds.right, transformedY);
        this.tickPath.rLineTo((-deg) - this.arcWidth, -this.tickReachShort);
        this.tickPath.moveTo(this.arcBounds.right, transformedY);
        this.tickPath.rLineTo(-(deg / 2.0f), -this.tickLength);
        float extension = this.arcWidth / 2.0f;
        this.clipPath.reset();
        this.clipPath.addRect((this.arcBounds.right + extension) - this.clipWidth, transformedY, this.arcBounds.right + extension, (float) this.height, Path.Direction.CW);
        this.clipPath.op(this.clipPath, this.arcPath, Path.Op.DIFFERENCE);
        setFillColor(this.tertiaryColor);
        canvas.drawPath(this.clipPath, this.paint);
        setStroke(arcWidth);
        canvas.drawPath(this.arcPath, this.paint);
        canvas.drawPath(this.tickPath, this.paint);
    }

    public void draw(Canvas canvas) {
        // Shadow pass: the disc and line are drawn verticalOffset lower in primaryColor, then
        // drawn again at the true position.
        canvas.translate(0.0f, this.verticalOffset);
        setFillColor(this.primaryColor);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        setStroke(this.strokeWidth);
        canvas.drawLine(this.centerX, this.centerY, this.centerX + this.radius, this.centerY + this.radius, this.paint);
        canvas.translate(0.0f, -this.verticalOffset);
        setFillColor(this.glowColor);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(this.centerX, this.centerY, this.centerX + this.radius, this.centerY + this.radius, this.paint);
        setFillColor(this.secondaryColor);
        canvas.drawCircle(this.centerX, this.centerY, this.glowRadius, this.paint);
        if (this.state == 2) {
            // Pulse: f ramps from 0 to 1 over flipDuration ms, then the start resets and the
            // duration is negated, so the next ramp runs from 0 to -1; 250 ms into a 500 ms ramp,
            // f is ±0.5.
            float f = (SystemClock.uptimeMillis() - this.flipStartTime) / ((float) this.flipDuration);
            if (f >= 1.0f) {
                f = 1.0f;
            } else if (f <= -1.0f) {
                f = -1.0f;
            }
            if (Math.abs(f) == 1.0f) {
                this.flipStartTime = (float) SystemClock.uptimeMillis();
                this.flipDuration = -this.flipDuration;
            }
            int alpha = (int) (255.0f * f);
            // alpha is exactly 255 only when f was clamped to 1, so a pending finish waits for the
            // end of a positive ramp.
            if (this.pendingFinish && alpha == 255) {
                this.state = 3;
                this.rotateStartTime = 0.0f;
                this.shrinkStartTime = (float) SystemClock.uptimeMillis();
            }
            // The glow is drawn with alpha + 255; on a negative ramp, f = -0.5 gives -127 + 255 =
            // 128.
            this.paint.setAlpha(alpha + 255);
        }
        this.paint.setShader(this.glowShader);
        canvas.drawCircle(this.centerX, this.centerY, this.glowRadius, this.paint);
        this.paint.setShader(null);
        if (this.state != 0) {
            float outerRadius = this.radius / 2.0f;
            float innerRadius = this.radius / 3.0f;
            if (this.state == 2) {
                // State 2 puts both ends at the same angle, on radius r/2 about the centre and r/3
                // about (cx + r, cy); rotation 0 with size 30 gives (65,50) and (90,50), the same
                // points state 1 uses at progress 1.
                this.startPoint.set(this.polarPoint(outerRadius, this.rotation));
                this.startPoint.offset(this.centerX, this.centerY);
                this.endPoint.set(this.polarPoint(innerRadius, this.rotation));
                this.endPoint.offset(this.centerX + this.radius, this.centerY);
            } else if (this.state == 3) {
                // f runs from 0 to 1 over shrinkDuration and slides the connector down the curve.
                // At 1 the state becomes 0, and because the next branch tests state again, that
                // frame draws no connector and stops invalidating.
                float f = (SystemClock.uptimeMillis() - this.shrinkStartTime) / ((float) this.shrinkDuration);
                if (f >= 1.0f) {
                    this.shrinkStartTime = 0.0f;
                    f = 1.0f;
                    this.state = 0;
                }
                this.interpolatePoints(outerRadius, innerRadius, f);
            } else {
                // State 1: progress 1 puts the connector by the disc and 0 at the curve's hidden
                // end; progress below 0 would index past the end of pathPoints.
                this.interpolatePoints(outerRadius, innerRadius, 1.0f - this.progress);
            }
        }
        if (this.state == 1) {
            this.drawConnector(canvas);
            this.drawIndicator(canvas);
        } else if (this.state == 2 || this.state == 3) {
            float f;
            // Rotation advances only while rotateStartTime is positive, one -360° turn per
            // rotationDuration (250 ms of 500 gives -180°). The timer restarts only while
            // shrinkStartTime is 0; otherwise rotation holds at -360.
            if (this.state == 2 && this.rotateStartTime > 0.0f) {
                f = (SystemClock.uptimeMillis() - this.rotateStartTime) / ((float) this.rotationDuration);
                if (f >= 1.0f) {
                    if (this.shrinkStartTime == 0.0f) {
                        this.rotateStartTime = (float) SystemClock.uptimeMillis();
                    }
                    f = 1.0f;
                }
                this.rotation = -360.0f * f;
            }
            if (this.state != 0) {
                f = this.radius / 2.0f;
                this.glowBounds.set(this.centerX - f, centerY - f, this.centerX + f, this.centerY + f);
                float sweep;
                // The trail grows at half the rotation rate, so rotation -180 gives a 90° sweep,
                // and it latches at 180. Once latched, state 3 shrinks it linearly from 180 to 0
                // over shrinkDuration.
                if (this.halfTurnReached) {
                    sweep = 180.0f;
                    if (this.state == 3) {
                        sweep = 180.0f - (((SystemClock.uptimeMillis() - this.shrinkStartTime) / ((float) this.shrinkDuration)) * 180.0f);
                    }
                } else {
                    sweep = -this.rotation / 2.0f;
                    if (sweep >= 180.0f) {
                        halfTurnReached = true;
                        sweep = 180.0f;
                    }
                }
                this.sweepPath.reset();
                this.sweepPath.addArc(this.glowBounds, rotation, sweep);
                this.setFillColor(this.accentColor);
                // Dot spacing is lineWidth*0.2 truncated, and samplePath treats 0 as 1; lineWidth
                // 5 on a 180° arc of radius 15, about 47.1 px, gives 48 dots.
                int dotCount = (int) (lineWidth * 0.2f);
                float[] points = this.samplePath(sweepPath, dotCount);
                int length = points.length;
                for (int i = 0; i < length; i += 2) {
                    float t = ((float) i) / ((float) length);
                    // look up the dot size between the surrounding easing keyframes (value, key pairs)
                    float[] keyframes = this.easing.points;
                    float lowerValue = 1.0f;
                    float lowerKey = 0.0f;
                    int lower = 1;
                    // The forward scan keeps the last pair whose key is at most t, starting from
                    // value 1 at key 0.
                    while (lower < keyframes.length && keyframes[lower] <= t) {
                        lowerValue = keyframes[lower - 1];
                        lowerKey = keyframes[lower];
                        lower += 2;
                    }
                    float upperValue = 1.0f;
                    float upperKey = 1.0f;
                    // The backward scan stops at the first key below t, which keeps the earliest
                    // key of the trailing run at or above t; it defaults to value 1 at key 1.
                    for (int upper = keyframes.length - 1; upper >= 1; upper -= 2) {
                        if (!(keyframes[upper] >= t)) {
                            break;
                        }
                        upperValue = keyframes[upper - 1];
                        upperKey = keyframes[upper];
                    }
                    float mixed = StringUtils.mix(upperValue, lowerValue, (t - lowerKey) / (upperKey - lowerKey), lowerValue);
                    // Equal keys, as when t lands on a keyframe, make the fraction 0/0; a NaN or
                    // infinite result keeps lowerValue.
                    if (!Float.isNaN(mixed) && !Float.isInfinite(mixed)) {
                        lowerValue = mixed;
                    }
                    float dotRadius = this.lineWidth * lowerValue / 2.0f;
                    // Alpha falls from 25 at the arc's start to 0 at its end, replacing the alpha
                    // that setFillColor took from accentColor.
                    this.paint.setAlpha((int) ((1.0f - t) * 25.6f));
                    canvas.drawCircle(points[i], points[i + 1], dotRadius, this.paint);
                }
            }
            this.drawConnector(canvas);
            this.drawIndicator(canvas);
            this.invalidateSelf();
        }
    }

    /**
     * Maps progress through the accelerate interpolator onto an even index of pathPoints, so the
     * index addresses an x followed by its y: 200 floats and value 0.5 give index 100, the 51st
     * point. The two radii are used only as their sum, the end point's rightward offset.
     */
    public final void interpolatePoints(float outerRadius, float innerRadius, float progress) {
        PointF startF = this.startPoint;
        float value = interpolator.getInterpolation(progress);
        int index = 0;
        if (value == 0.0f) {
            index = 0;
        } else if (value == 1.0f) {
            index = this.pathPoints.length - 2;
        } else {
            index = (int) (((float) this.pathPoints.length) * value);
            if (index % 2 != 0) {
                index--;
            }
        }
        this.tmpPoint.set(this.pathPoints[index], this.pathPoints[index + 1]);
        startF.set(this.tmpPoint);
        this.endPoint.set(this.startPoint);
        this.endPoint.offset(outerRadius + innerRadius, 0.0f);
    }

    /**
     * Returns floor(length/spacing) + 1 evenly spaced x,y pairs from the start of the first
     * contour to its end; length 10 with spacing 3 gives points at 0, 3.33, 6.67 and 10. An empty
     * path gives an empty array.
     */
    public final float[] samplePath(Path path, int dotCount) {
        if (path.isEmpty()) {
            return new float[0];
        }
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        int totalDots = ((int) (length / ((float) (dotCount <= 0 ? 1 : dotCount)))) + 1;
        float[] points = new float[(totalDots * 2)];
        int pos = 0;
        float[] cord = new float[2];
        int i = 0;
        while (i < totalDots) {
            // A single point is the path's start; the divisor is kept at 1 or more.
            pathMeasure.getPosTan(i * length / Math.max(totalDots - 1, 1), cord, null);
            points[pos] = cord[0];
            points[pos + 1] = cord[1];
            i++;
            pos += 2;
        }
        return points;
    }

    public final void drawConnector(Canvas canvas) {
        this.paint.setColor(this.accentColor);
        this.setStroke(this.lineWidth);
        canvas.drawLine(this.startPoint.x, this.startPoint.y, this.endPoint.x, this.endPoint.y, this.paint);
    }

    /**
     * Returns the shared tmpPoint; y grows downward on screen, so radius 15 at 90° gives about (0,
     * 15), below the origin.
     */
    public final PointF polarPoint(float radius, float angle) {
        double rad = (3.141592653589793d * ((double) angle)) / 180.0d;
        this.tmpPoint.set((float) (Math.cos(rad) * ((double) radius)), (float) (Math.sin(rad) * ((double) radius)));
        return this.tmpPoint;
    }

    public final void createGradient() {
        // The gradient is transparent out to 70% of glowRadius, then fades to glowColor at alpha
        // 128 at the rim. If glowRadius is not positive, glowShader stays null and the glow disc
        // is drawn in secondaryColor.
        if (this.glowRadius > 0.0f) {
            this.glowShader = new RadialGradient(this.centerX, this.centerY, this.glowRadius, new int[]{0, Color.argb(128, Color.red(this.glowColor), Color.green(this.glowColor), Color.blue(this.glowColor))}, new float[]{0.7f, 1.0f}, Shader.TileMode.CLAMP);
        }
    }

    public final void setFillColor(int color) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
    }

    public final void setStroke(float width) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(width);
    }
}
