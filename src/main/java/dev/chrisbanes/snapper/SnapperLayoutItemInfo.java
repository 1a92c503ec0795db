/*
 * Abstract view of one laid-out item whose subclasses supply index, offset and size; toString
 * reads each getter once and prints all three.
 */
package dev.chrisbanes.snapper;

public abstract class SnapperLayoutItemInfo {
    public abstract int getIndex();

    public abstract int getOffset();

    public abstract int getSize();

    @Override
    public String toString() {
        int index = getIndex();
        int offset = getOffset();
        int size = getSize();
        return "SnapperLayoutItemInfo(index=" + index + ", offset=" + offset + ", size=" + size + ")";
    }
}
