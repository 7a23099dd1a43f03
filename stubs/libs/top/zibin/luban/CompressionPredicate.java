// Stand-in for Luban (top.zibin.luban), written for this project: false = hand the file back uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
