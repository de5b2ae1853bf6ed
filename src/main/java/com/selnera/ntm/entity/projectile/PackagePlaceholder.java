/*
 * Empty class with no members, only present in this package.
 */
package com.selnera.ntm.entity.projectile;

public class PackagePlaceholder {
}
