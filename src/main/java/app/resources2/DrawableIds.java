/*
 * Holds five mutable static int ids whose values rise with the alphabetical order of their names.
 */
package app.resources2;

public abstract class DrawableIds {
    public static int guild_vote_submitted = 2131230962;

    public static int ic_views = 2131231162;

    public static int replay = 2131231551;

    public static int replay_focused = 2131231552;

    public static int splash_content = 2131231553;
}
