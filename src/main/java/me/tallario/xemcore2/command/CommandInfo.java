package me.tallario.xemcore2.command;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names a command as plugin.yml declares it, the permission it needs, if any, and whether only a
 * player may use it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo {

    String name();

    String permission() default "";

    boolean requiresPlayer();

}
