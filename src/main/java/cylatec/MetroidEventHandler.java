package cylatec;

/**
 * The common side's event handler, which the client's extends. The client's jobs need nothing of it: the state they
 * read (MC3Data, the items' NBT) is kept where it is set.
 */
public class MetroidEventHandler {
}
