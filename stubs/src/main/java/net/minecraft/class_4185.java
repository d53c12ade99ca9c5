// Stand-in for Minecraft's ButtonWidget: a click runs its action.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 action;

    private class_4185(class_7840 builder) {
        super(builder.x(), builder.y(), builder.width(), builder.height(), builder.message());
        action = builder.action();
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) { return new class_7840(message, action, 0, 0, 150, 20); }

    @Override
    public void onClick(double x, double y) { action.onPress(this); }
    public interface class_4241 { void onPress(class_4185 button); }

    public record class_7840(class_2561 message, class_4241 action, int x, int y, int width, int height) {
        /**
         * Returns a new builder with these bounds and leaves this one unchanged, unlike
         * Minecraft's builder, which sets them on itself.
         */
        public class_7840 method_46434(int x, int y, int width, int height) { return new class_7840(message, action, x, y, width, height); }
        public class_4185 method_46431() { return new class_4185(this); }
    }
}
