package cn.hzw.doodle.core;

/** Stand-in for the Doodle drawing library (not served): the doodle as its listener sees it. */
public interface IDoodle {
}
