// Stand-in, not Minecraft's real Style.
package net.minecraft.network.chat;

/**
 * Minecraft's Style holds more, with color as TextColor.
 */
public record Style(ClickEvent clickEvent, boolean underlined, Integer color) {
    public static final Style EMPTY = new Style(null, false, null);

    public Style withClickEvent(ClickEvent event) { return new Style(event, underlined, color); }

    public Style withUnderlined(boolean underline) { return new Style(clickEvent, underline, color); }

    public Style withColor(int rgb) { return new Style(clickEvent, underlined, rgb); }
}
