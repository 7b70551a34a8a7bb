import net.fabricmc.loader.impl.StandInLoader;

/** The start: sets up the stand-in loader before any game class loads, then hands over to the player. */
public class Start {
	public static void main(String[] args) {
		// An exact first argument of datagen runs data generation alone and returns before the
		// client starts.
		if (args.length > 0 && args[0].equals("datagen")) {
			StandInLoader.runDatagen();
			System.out.println("data generation ran");
			return;
		}
		StandInLoader.runClient();
		StartPlayer.play();
	}
}
