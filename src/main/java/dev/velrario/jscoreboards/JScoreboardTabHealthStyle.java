package dev.velrario.jscoreboards;

/**
 * Selects how health appears beside player names in the tab list.
 */
public enum JScoreboardTabHealthStyle {

    /**
     * Display nothing next to tab names
     */
    NONE,

    /**
     * Display hearts next to tab names
     */
    HEARTS,

    /**
     * Display a number next to tab names
     */
    NUMBER

}
