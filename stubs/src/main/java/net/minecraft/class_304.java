// Stand-in for Minecraft's KeyBinding: counts the presses of its key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BY_KEY_CODE = new HashMap<>();
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) { BY_KEY_CODE.put(keyCode, this); }
    /**
     * A key with no binding throws here, where Minecraft ignores it.
     */
    public static void press(int keyCode) { BY_KEY_CODE.get(keyCode).presses++; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
