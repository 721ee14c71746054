/*
 * A checked exception that carries only a message.
 */
package ir.dorravo.internal;

public final class MetrixException extends Exception {
    public MetrixException(String message) {
        super(message);
    }
}
