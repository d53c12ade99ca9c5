// Stand-in for Minecraft's ClickableWidget: a box with a message.
package net.minecraft;

public abstract class class_339 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }
    public boolean isInside(double px, double py) { return px >= x && py >= y && px < x + width && py < y + height; }

    /**
     * Abstract here, where Minecraft's ClickableWidget gives it an empty body.
     */
    public abstract void onClick(double x, double y);

    public void draw(class_332 context) { context.method_27534(null, message, x + width / 2, y + 6, 0xFFFFFF); }
}
