// Stand-in for Minecraft's ServerPlayerEntity: a name, a permission level and the packets sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 {
    public final List<class_2960> received = new ArrayList<>();
    private final String name;
    private final int permissionLevel;

    public class_3222(String name, int permissionLevel) {
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_5687(int level) { return permissionLevel >= level; }
    /**
     * Prints instead of sending to the player's client.
     */
    public void method_7353(class_2561 message, boolean overlay) { System.out.println("[" + name + "] " + message.getString()); }
}
