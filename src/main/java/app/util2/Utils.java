package app.util2;

/**
 * Declared final with no members, so it cannot be extended.
 */
public final class Utils
{
}
