/*
 * An empty marker interface passed to the AppRequestManager constructor.
 */
package manager;

public interface RequestManagerTreeNode {
}
