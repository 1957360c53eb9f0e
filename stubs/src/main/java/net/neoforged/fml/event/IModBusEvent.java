// Stand-in for the host (FML): marks events that fire on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
