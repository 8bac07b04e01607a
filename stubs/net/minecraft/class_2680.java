// Stand-in for Minecraft's BlockState (class_2680); each block is its own default state here.
package net.minecraft;

public record class_2680(String name) {
    public class_2680 method_9564() {
        return this;
    }

    public boolean method_27852(class_2680 block) {
        return this == block;
    }
}
