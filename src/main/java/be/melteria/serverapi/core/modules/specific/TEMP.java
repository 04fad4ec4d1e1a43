/*
 * Declares an empty class that has no fields or methods of its own.
 */
package be.melteria.serverapi.core.modules.specific;

public class TEMP {
}
