/*
 * Builds the mod's common config spec once, in a static initializer. It has one boolean under a
 * "general" section, on by default, which decides whether a player gets a message at login.
 */
package com.example.cr_aero_structures.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue SHOW_LOGIN_MESSAGE;

    static
    {
        BUILDER.comment("Настройки мода Create Aeronautics Structures");
        // push and pop must pair, so the value defined between them is stored as
        // general.showLoginMessage.
        BUILDER.push("general");
        SHOW_LOGIN_MESSAGE = BUILDER
                .comment("Если true, при входе в мир будет показано сообщение с ссылкой на Telegram-канал.")
                .define("showLoginMessage", true);
        BUILDER.pop();

        SPEC = BUILDER.build();
    }
}
