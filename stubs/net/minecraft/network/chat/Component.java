// Game stand-in.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.util.FormattedCharSequence;

public final class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public Component copy() {
        Component copy = new Component(text, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public Component append(String text) { return append(literal(text)); }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    public FormattedCharSequence getVisualOrderText() { return new FormattedCharSequence(getString()); }

    private String translate() {
        String pattern = LANGUAGE.getOrDefault(text, text);
        try {
            // Uses String.format, so any Java specifier works; the game's translations support
            // only %s, %n$s and %%.
            return String.format(pattern, Arrays.stream(args)
                    .map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
