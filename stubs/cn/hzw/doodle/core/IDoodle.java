package cn.hzw.doodle.p;

/** Stand-in for the Doodle drawing library (not served): the doodle as its listener sees it. */
public interface a {
}
