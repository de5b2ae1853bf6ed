// Stand-in for the loader's API (not the loader): marks the events posted on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
