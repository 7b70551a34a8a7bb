import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.class_7923;

/** The start: plays the host's part (stand-in loader, server and client) and what a player does. */
public class Start {
	public static void main(String[] args) {
		StandInLoader.runClient();
		System.out.println("items: " + class_7923.field_41178.method_10220().map(Object::toString).filter(id -> id.startsWith("arkias")).toList());
	}
}
