/*
 * An abstract tree node whose subclasses expose their child nodes as a read-only list.
 */
package unnamed

abstract class TreeNode {
    /** 子节点列表 */
    abstract val children: List<TreeNode>
}
