/*
 * An empty class with no fields, methods or behavior.
 */
package com.alsavia.narutoorigin.coremod;

public class NullChakraDeath {}
