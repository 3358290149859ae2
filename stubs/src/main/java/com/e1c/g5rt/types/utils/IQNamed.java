// Stand-in of the platform: anything that has qualified names.
package com.e1c.g5rt.types.utils;

public interface IQNamed {
    QNames getQNames();
}
