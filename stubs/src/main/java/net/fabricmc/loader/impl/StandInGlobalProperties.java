// Stand-in for Fabric Loader's Mixin global property service: Mixin's JVM-wide settings, kept in a map.
package net.fabricmc.loader.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public final class StandInGlobalProperties implements IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey {}

	private static final Map<IPropertyKey, Object> VALUES = new ConcurrentHashMap<>();

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {
		return (T) VALUES.get(key);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		if (value == null) {
			VALUES.remove(key);
		} else {
			VALUES.put(key, value);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) VALUES.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = VALUES.get(key);
		return value != null ? value.toString() : defaultValue;
	}
}
