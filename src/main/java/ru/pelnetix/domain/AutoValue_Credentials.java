/*
 * Concrete value class behind Credentials, holding the serial and number strings, either of which
 * may be null. Equality and hashing both use the two fields in the same order, so equal instances
 * always share a hash code.
 */
package ru.pelnetix.domain;

final class AutoValue_Credentials extends Credentials {

  private final String serial;

  private final String number;

  AutoValue_Credentials(
      String serial,
      String number) {
    this.serial = serial;
    this.number = number;
  }

  @Override
  public String serial() {
    return serial;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String toString() {
    return "Credentials{"
        + "serial=" + serial + ", "
        + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's accessors, so it works against any Credentials
    // subclass. Two nulls in the same field count as equal.
    if (o instanceof Credentials) {
      Credentials that = (Credentials) o;
      return ((this.serial == null) ? (that.serial() == null) : this.serial.equals(that.serial()))
          && ((this.number == null) ? (that.number() == null) : this.number.equals(that.number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
    // contributing 0. With both fields null the int overflows to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (serial == null) ? 0 : this.serial.hashCode();
    h$ *= 1000003;
    h$ ^= (number == null) ? 0 : this.number.hashCode();
    return h$;
  }

}
