// Stand-in for Minecraft's Text (class_2561): its words; the host shows no colours.
package net.minecraft;

public class class_2561 {
    private final StringBuilder text;

    private class_2561(String text) {
        this.text = new StringBuilder(text);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        // Copies the sibling's words at once, whereas Minecraft keeps the sibling itself, so its
        // later changes show.
        text.append(sibling.text);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
