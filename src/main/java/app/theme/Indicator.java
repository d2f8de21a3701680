/*
 * Models an indicator as one of three variants that each implement IndicatorValues through
 * Indicator. None and Checkmark are stateless singletons: any instance of either equals any other
 * of its class and returns a fixed hash. Number carries an int and compares by that int alone.
 */
package app.theme;

public interface Indicator extends IndicatorValues {

  final class None implements Indicator {
    public static final None INSTANCE = new None();

    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof None)) {
        return false;
      }
      return true;
    }

    public final int hashCode() {
      return -1693254302;
    }

    public final String toString() {
      return "None";
    }
  }

  final class Checkmark implements Indicator {
    public static final Checkmark INSTANCE = new Checkmark();

    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Checkmark)) {
        return false;
      }
      return true;
    }

    public final int hashCode() {
      return -772135957;
    }

    public final String toString() {
      return "Checkmark";
    }
  }

  final class Number implements Indicator {
    public final int number;

    public final int getNumber() {
      return this.number;
    }

    public Number(int i) {
      this.number = i;
    }

    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Number)) {
        return false;
      }
      Number number2 = (Number) obj;
      if (this.number != number2.number) {
        return false;
      }
      return true;
    }

    /**
     * Integer.hashCode returns the int itself, so Number(5) hashes to 5 and equal numbers hash
     * alike.
     */
    public final int hashCode() {
      return Integer.hashCode(this.number);
    }

    public final String toString() {
      return "Number(number=" + this.number + ")";
    }
  }
}
