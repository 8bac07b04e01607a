// Stand-in for Minecraft's PlayerEntity (class_1657): keeps the action-bar messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(new class_1299<>("player", null), world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.toString());
    }

    public class_243 method_33571() {
        // Eye height stays 1.62 here; Minecraft lowers it while sneaking.
        return new class_243(x, y + 1.62, z);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return super.method_64397(world, source, amount);
    }
}
