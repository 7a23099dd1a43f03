// Stand-in for Fragmentation (me.yokeyword.fragmentation), written for this project: marks SupportFragment.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
