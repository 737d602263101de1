package com;

import java.lang.annotation.Documented;

/**
 * Marks a class that must keep its name and members.
 */
@Documented
public @interface KeepAnnotation
{
}
