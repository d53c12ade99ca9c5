// Stand-in for Minecraft's Screen: a title, a size and the widgets on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() { }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void click(double x, double y) { children.stream().filter(child -> child.isInside(x, y)).findFirst().ifPresent(child -> child.onClick(x, y)); }
    public void method_25419() { field_22787.method_1507(null); }
    /**
     * Draws nothing in this stub, unlike Minecraft's Screen, which draws a background.
     */
    public void method_25420(class_332 context) { }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { children.forEach(child -> child.draw(context)); }
}
