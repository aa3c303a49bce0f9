package org.priberix.core.views.chart.line;

/**
 * Holds marker settings as strings, copied as written from the XML; nothing here parses or checks
 * them as numbers or booleans.
 */
public class MarkerOptions {

    /**
     * Constante para show
     */
    public static final String SHOW = "show";

    /**
     * Constante para style
     */
    public static final String STYLE = "style";

    /**
     * Constante para linewidth
     */
    public static final String LINE_WIDTH = "lineWidth";

    /**
     * Constante para size
     */
    public static final String SIZE = "size";

    /**
     * Constante para color
     */
    public static final String COLOR = "color";

    /**
     * Constante para shadow
     */
    public static final String SHADOW = "shadow";

    /**
     * Constante para shadowAngle
     */
    public static final String SHADOW_ANGLE = "shadowAngle";

    /**
     * Constante para shadowOffset
     */
    public static final String SHADOW_OFFSET = "shadowOffset";

    /**
     * Constante para shadowDepth
     */
    public static final String SHADOW_DEPTH = "shadowDepth";

    /**
     * Constante para shadowAlpha
     */
    public static final String SHADOW_ALPHA = "shadowAlpha";

    /**
     * Each default applies whenever the markerOptions element lacks the matching tag, and to every
     * line that has no markerOptions at all.
     */
    private String show = "true";
    private String style = "filledCircle";
    /**
     * Separate from Line.lineWidth, which also defaults to "2"; the two are set independently
     * unless the same tag is reached twice during parsing.
     */
    private String lineWidth = "2";
    private String size = "9";
    private String color = "#666666";
    private String shadow = "true";
    private String shadowAngle = "45";
    private String shadowOffset = "1";
    private String shadowDepth = "3";
    /**
     * A fractional alpha kept as text in any format the XML gives, such as "0.07" or ".07"; the
     * page gets it as a number.
     */
    private String shadowAlpha = "0.07";

    /**
     * Gets the show.
     *
     * @return the show
     */
    public String getShow() {
        return show;
    }

    /**
     * Sets the show.
     *
     * @param show the new show
     */
    public void setShow(String show) {
        this.show = show;
    }

    /**
     * Gets the style.
     *
     * @return the style
     */
    public String getStyle() {
        return style;
    }

    /**
     * Sets the style.
     *
     * @param style the new style
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Gets the line width.
     *
     * @return the line width
     */
    public String getLineWidth() {
        return lineWidth;
    }

    /**
     * Sets the line width.
     *
     * @param lineWidth the new line width
     */
    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Gets the size.
     *
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the size.
     *
     * @param size the new size
     */
    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Gets the color.
     *
     * @return the color
     */
    public String getColor() {
        return color;
    }

    /**
     * Sets the color.
     *
     * @param color the new color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Gets the shadow.
     *
     * @return the shadow
     */
    public String getShadow() {
        return shadow;
    }

    /**
     * Sets the shadow.
     *
     * @param shadow the new shadow
     */
    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    /**
     * Gets the shadow angle.
     *
     * @return the shadow angle
     */
    public String getShadowAngle() {
        return shadowAngle;
    }

    /**
     * Sets the shadow angle.
     *
     * @param shadowAngle the new shadow angle
     */
    public void setShadowAngle(String shadowAngle) {
        this.shadowAngle = shadowAngle;
    }

    /**
     * Gets the shadow offset.
     *
     * @return the shadow offset
     */
    public String getShadowOffset() {
        return shadowOffset;
    }

    /**
     * Sets the shadow offset.
     *
     * @param shadowOffset the new shadow offset
     */
    public void setShadowOffset(String shadowOffset) {
        this.shadowOffset = shadowOffset;
    }

    /**
     * Gets the shadow depth.
     *
     * @return the shadow depth
     */
    public String getShadowDepth() {
        return shadowDepth;
    }

    /**
     * Sets the shadow depth.
     *
     * @param shadowDepth the new shadow depth
     */
    public void setShadowDepth(String shadowDepth) {
        this.shadowDepth = shadowDepth;
    }

    /**
     * Gets the shadow alpha.
     *
     * @return the shadow alpha
     */
    public String getShadowAlpha() {
        return shadowAlpha;
    }

    /**
     * Sets the shadow alpha.
     *
     * @param shadowAlpha the new shadow alpha
     */
    public void setShadowAlpha(String shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }
}
