package com.welrenor.tools;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.StandardLocation;

/**
 * Build-time indexer for the routers: for each annotation named in the option
 * {@code index.annotations} (comma separated), writes {@code META-INF/annotated/<annotation>}
 * with the binary names of the classes that carry it, one per line. The chenenyu Router
 * stand-in reads the index of {@code @Route}, QLinkManager those of {@code @QLinkActivity} and
 * {@code @QLinkFragment}, so no route list is kept by hand.
 */
public class IndexProcessor extends AbstractProcessor {

    private static final String OPTION = "index.annotations";

    private final Map<String, Set<String>> index = new TreeMap<>();

    @Override
    public Set<String> getSupportedOptions() {
        return new HashSet<>(Arrays.asList(OPTION));
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        String names = processingEnv.getOptions().get(OPTION);
        return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names.split(",")));
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
        for (TypeElement annotation : annotations) {
            Set<String> classes = index.computeIfAbsent(annotation.getQualifiedName().toString(), k -> new TreeSet<>());
            for (Element element : round.getElementsAnnotatedWith(annotation)) {
                classes.add(processingEnv.getElementUtils().getBinaryName((TypeElement) element).toString());
            }
        }
        if (round.processingOver()) {
            for (Map.Entry<String, Set<String>> entry : index.entrySet()) {
                try (Writer out = processingEnv.getFiler()
                        .createResource(StandardLocation.CLASS_OUTPUT, "", "META-INF/annotated/" + entry.getKey())
                        .openWriter()) {
                    for (String name : entry.getValue()) {
                        out.write(name + "\n");
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }
}
