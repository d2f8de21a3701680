/*
 * Defines the remote-control keys as twelve stateless singleton types nested in RemoteKey, which
 * extends RemoteControlEvent. Each type compares equal to any instance of its own class, returns a
 * fixed hash code and prints its bare name, so keys can be matched by type, used in maps or sets,
 * or logged. Each type exposes a shared INSTANCE.
 */
package app.keys;

public interface RemoteKey extends RemoteControlEvent {

    /**
     * Every key class follows this pattern: no fields, a public INSTANCE, and overrides of equals,
     * hashCode and toString. The implicit constructor is public, so extra instances can exist, and
     * the overrides make them behave like INSTANCE.
     */
    public static final class Back implements RemoteKey {
        public static final Back INSTANCE = new Back();

        /**
         * Equality is by class, not identity: Back.INSTANCE equals new Back(), while any other key
         * type or null gives false because instanceof fails.
         */
        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Back);
        }

        /**
         * A constant shared by all instances keeps hashCode consistent with the class-based
         * equals; the twelve key classes use twelve distinct constants.
         */
        @Override
        public int hashCode() {
            return 1725829632;
        }

        /**
         * Prints the simple key name, for example Back, with no enclosing type or hash.
         */
        @Override
        public String toString() {
            return "Back";
        }
    }

    /**
     * Up, Down, Left and Right are four unrelated classes, so a direction check must test each
     * type or its INSTANCE.
     */
    public static final class Down implements RemoteKey {
        public static final Down INSTANCE = new Down();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Down);
        }

        @Override
        public int hashCode() {
            return 1725903291;
        }

        @Override
        public String toString() {
            return "Down";
        }
    }

    /**
     * FastForward and Rewind share no type below RemoteKey, so a seek handler has to match each
     * one separately.
     */
    public static final class FastForward implements RemoteKey {
        public static final FastForward INSTANCE = new FastForward();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof FastForward);
        }

        @Override
        public int hashCode() {
            return 304752528;
        }

        @Override
        public String toString() {
            return "FastForward";
        }
    }

    public static final class Left implements RemoteKey {
        public static final Left INSTANCE = new Left();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Left);
        }

        @Override
        public int hashCode() {
            return 1726131488;
        }

        @Override
        public String toString() {
            return "Left";
        }
    }

    public static final class Menu implements RemoteKey {
        public static final Menu INSTANCE = new Menu();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Menu);
        }

        @Override
        public int hashCode() {
            return 1726161528;
        }

        @Override
        public String toString() {
            return "Menu";
        }
    }

    public static final class Pause implements RemoteKey {
        public static final Pause INSTANCE = new Pause();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Pause);
        }

        @Override
        public int hashCode() {
            return 1974057981;
        }

        @Override
        public String toString() {
            return "Pause";
        }
    }

    public static final class Play implements RemoteKey {
        public static final Play INSTANCE = new Play();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Play);
        }

        @Override
        public int hashCode() {
            return 1726257229;
        }

        @Override
        public String toString() {
            return "Play";
        }
    }

    /**
     * PlayPause is its own type: PlayPause.INSTANCE.equals(Play.INSTANCE) and
     * PlayPause.INSTANCE.equals(Pause.INSTANCE) are both false, so a handler matching one of them
     * does not catch the others.
     */
    public static final class PlayPause implements RemoteKey {
        public static final PlayPause INSTANCE = new PlayPause();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof PlayPause);
        }

        @Override
        public int hashCode() {
            return 808764841;
        }

        @Override
        public String toString() {
            return "PlayPause";
        }
    }

    public static final class Rewind implements RemoteKey {
        public static final Rewind INSTANCE = new Rewind();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Rewind);
        }

        @Override
        public int hashCode() {
            return 1127258004;
        }

        @Override
        public String toString() {
            return "Rewind";
        }
    }

    public static final class Right implements RemoteKey {
        public static final Right INSTANCE = new Right();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Right);
        }

        @Override
        public int hashCode() {
            return 1976129571;
        }

        @Override
        public String toString() {
            return "Right";
        }
    }

    public static final class Select implements RemoteKey {
        public static final Select INSTANCE = new Select();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Select);
        }

        @Override
        public int hashCode() {
            return 1155555285;
        }

        @Override
        public String toString() {
            return "Select";
        }
    }

    /**
     * Last of the twelve key types; a new key needs its own class with the same three overrides
     * and a hash constant unused by the others to keep all of them distinct.
     */
    public static final class Up implements RemoteKey {
        public static final Up INSTANCE = new Up();

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Up);
        }

        @Override
        public int hashCode() {
            return 1901235700;
        }

        @Override
        public String toString() {
            return "Up";
        }
    }
}
