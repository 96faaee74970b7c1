/*
 * Seven enum constants, one for each named operation; the enum declares no fields or methods.
 */
package com.ralmeren.ioscolorwidgets;

public enum MethodToInvoke2 {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
    }
