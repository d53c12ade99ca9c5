// Stand-in for Minecraft's ClientPlayNetworkHandler: the client end, holding the server end.
package net.minecraft;

public record class_634(class_3244 server) {
}
