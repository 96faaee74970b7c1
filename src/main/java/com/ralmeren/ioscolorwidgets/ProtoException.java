/*
 * Abstract checked exception base that adds no members of its own.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class ProtoException extends Exception {}
