// Stand-in for the loader's API (not the loader): the physical side.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
