// Stand-in for Minecraft's Box (class_238).
package net.minecraft;

/**
 * Keeps the corners as given, whereas Minecraft's box sorts them into order.
 */
public record class_238(class_243 min, class_243 max) {
    public static class_238 method_30048(class_243 center, double dx, double dy, double dz) {
        class_243 half = new class_243(dx / 2, dy / 2, dz / 2);
        return new class_238(center.method_1019(half.method_1021(-1)), center.method_1019(half));
    }

    public boolean contains(class_243 pos) {
        return pos.x() >= min.x() && pos.x() < max.x() && pos.y() >= min.y() && pos.y() < max.y()
                && pos.z() >= min.z() && pos.z() < max.z();
    }
}
