/*
 * The three hypermode states a player's data can hold; players start at NONE.
 */
package cylatec;

/**
 * A player's hypermode: none, the plain kind, or corrupt.
 */
public enum HyperType {
	NONE, NORMAL, CORRUPT
}
