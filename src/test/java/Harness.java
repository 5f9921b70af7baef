import java.awt.EventQueue;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;

/**
 * Starts the program through the stand-in applet host, and answers the modal dialogs it opens
 * from another thread, as a user would.
 */
class Harness
{
	static Propagation start() throws Exception
	{
		AppletHost.main(new String[0]);
		return PropagationS.selfRef.propa;
	}

	/**
	 * Waits for a showing window of the given type that opens after this call, hands it to act on
	 * another thread, and completes with it.
	 */
	static <T extends Window> CompletableFuture<T> answer(Class<T> type, Consumer<T> act)
	{
		CompletableFuture<T> done = new CompletableFuture<T>();
		List<Window> before = Arrays.asList(Window.getWindows());
		Thread t = new Thread(() -> {
			for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; )
			{
				for (Window w : Window.getWindows())
					if (type.isInstance(w) && w.isShowing() && !before.contains(w))
					{
						act.accept(type.cast(w));
						done.complete(type.cast(w));
						return;
					}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
			done.completeExceptionally(new AssertionError("no " + type.getName() + " opened"));
		});
		t.setDaemon(true);
		t.start();
		return done;
	}

	/**
	 * Runs a handler that shows a modal window on its own thread, as a click would, and returns
	 * that window once its opening has been handled.
	 */
	static <T extends Window> T open(Class<T> type, Runnable handler) throws Exception
	{
		CompletableFuture<T> w = answer(type, d -> {});
		Thread t = new Thread(handler);
		t.setDaemon(true);
		t.start();
		T found = w.get(20, TimeUnit.SECONDS);
		EventQueue.invokeAndWait(() -> {});
		return found;
	}

	static builtTerFrame terrainDialog(Propagation p) throws Exception
	{
		return open(builtTerFrame.class, () -> p.terrainButtonL_actionPerformed(null));
	}

	/**
	 * Forms a flat terrain at one azimuth, 0 to max km by inc.
	 */
	static void formTerrain(builtTerFrame btf, String azimuth, String max, String inc)
	{
		btf.singleRadio.setState(true);
		btf.singleField.setText(azimuth);
		btf.maxField.setText(max);
		btf.incdField.setText(inc);
		btf.loadButton_actionPerformed(null);
	}

	/**
	 * Pastes distances and building heights for the named terrain on the edit tab and saves them.
	 */
	static void saveBuildings(builtTerFrame btf, String name, String distances, String heights)
	{
		for (int i = 0; i < btf.terrainEList.getItemCount(); i++)
			if (btf.terrainEList.getItem(i).equals(name))
				btf.terrainEList.select(i);
		btf.distanceArea.setText(distances);
		btf.buildingArea.setText(heights);
		btf.saveButton_actionPerformed(null);
	}

	@AfterEach
	void closeWindows()
	{
		for (Window w : Window.getWindows())
			w.dispose();
	}
}
