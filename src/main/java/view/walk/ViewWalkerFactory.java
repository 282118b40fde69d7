/*
 * Builds one TreeViewWalker and a RootViewWalker that delegates to that same instance. Both
 * getters always return these two shared walkers, and a root walk descends with the tree walker.
 */
package view.walk;

import app.diag.probe.Probe;

public class ViewWalkerFactory {
    public final TreeViewWalker treeWalker;
    public final RootViewWalker rootWalker;

    public ViewWalkerFactory() {
        TreeViewWalker treeViewWalker = new TreeViewWalker();
        this.treeWalker = treeViewWalker;
        this.rootWalker = new RootViewWalker(treeViewWalker);
    }

    public ViewWalker getRootWalker() {
        Probe.hit("fvrila0_1693364399573");
        return this.rootWalker;
    }

    public ViewWalker getTreeWalker() {
        Probe.reach("cjuccd3_1693364399573");
        Probe.hit("mtntna0_1693364399573");
        return this.treeWalker;
    }
}
