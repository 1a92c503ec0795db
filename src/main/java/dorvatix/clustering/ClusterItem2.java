package dorvatix.clustering;

/**
 * An item that can be grouped into clusters on the map.
 */
public interface ClusterItem2 extends QuadTreeItem {

    /**
     * Returns the title.
     */
    String getTitle();
}
