/*
 * Abstract subclass of AbstractNode that declares no members of its own.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class SubtypeA extends AbstractNode
{

}
