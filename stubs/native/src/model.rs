//! The objects behind the pointers and what they do.

use crate::abi::*;
use std::collections::BTreeMap;
use std::sync::{Arc, Mutex};

pub struct Uri {
    pub authority: String,
    pub path: String,
    pub uri: String,
}

/// Parses "[/…][wrap://]AUTHORITY/PATH": AUTHORITY a lower-case letter and one or more of
/// a-z 0-9 - _ ., PATH not empty.
pub fn parse_uri(input: &str) -> Result<Uri, FfiError> {
    let bad = || err(URI_PARSE, &[&format!("invalid uri: {input}")]);
    let s = input.trim_start_matches('/');
    let rest = s.strip_prefix("wrap://").unwrap_or(s);
    if rest.contains("wrap://") {
        return Err(bad());
    }
    let (authority, path) = rest.split_once('/').ok_or_else(bad)?;
    let mut chars = authority.chars();
    let authority_ok = matches!(chars.next(), Some('a'..='z'))
        && authority.len() > 1
        && chars.all(|c| c.is_ascii_lowercase() || c.is_ascii_digit() || "-_.".contains(c));
    if !authority_ok || path.is_empty() {
        return Err(bad());
    }
    Ok(Uri { authority: authority.into(), path: path.into(), uri: format!("wrap://{authority}/{path}") })
}

pub fn parsed(input: &str) -> Result<Arc<Uri>, FfiError> {
    parse_uri(input).map(Arc::new)
}

const WASM_HEADER: [u8; 8] = [0x00, 0x61, 0x73, 0x6D, 0x01, 0x00, 0x00, 0x00];

pub fn check_wasm(bytes: &[u8]) -> Result<(), FfiError> {
    if bytes.starts_with(&WASM_HEADER) {
        Ok(())
    } else {
        Err(err(WASM_WRAPPER, &["the bytes are not a WebAssembly module"]))
    }
}

pub enum Wrapper {
    Foreign(Foreign),
    Bytecode,
}

impl Wrapper {
    pub fn invoke(&self, method: &str, args: Option<Vec<u8>>, env: Option<Vec<u8>>, invoker: Arc<Invoker>) -> Result<Vec<u8>, FfiError> {
        match self {
            Wrapper::Foreign(f) => {
                let mut a = Vec::new();
                a.string(method);
                a.opt(args, |w, b| w.bytes(&b));
                a.opt(env, |w, b| w.bytes(&b));
                a.ptr(invoker);
                let out = f.call(a, WRAPPER_ERROR)?;
                Ok(Reader::new(&out).bytes())
            }
            Wrapper::Bytecode => Err(err(WASM_WRAPPER, &["this stand-in has no WebAssembly engine to run the module"])),
        }
    }
}

pub enum Package {
    Foreign(Foreign),
    Bytecode,
}

impl Package {
    pub fn create_wrapper(&self) -> Result<Arc<Wrapper>, FfiError> {
        match self {
            Package::Foreign(f) => Ok(Reader::new(&f.call(Vec::new(), WRAPPER_CREATE)?).ptr()),
            Package::Bytecode => Ok(Arc::new(Wrapper::Bytecode)),
        }
    }
}

/// FfiUriPackageOrWrapper.
pub enum Resolved {
    Uri(Arc<Uri>),
    Package(Arc<Uri>, Arc<Package>),
    Wrapper(Arc<Uri>, Arc<Wrapper>),
}

impl Resolved {
    pub fn kind(&self) -> i32 {
        match self {
            Resolved::Uri(_) => 1,
            Resolved::Package(..) => 2,
            Resolved::Wrapper(..) => 3,
        }
    }

    pub fn wrong_kind(&self, wanted: &str) -> FfiError {
        let kind = ["URI", "PACKAGE", "WRAPPER"][self.kind() as usize - 1];
        err(RESOLUTION, &[&format!("the result is a {kind}, not a {wanted}")])
    }
}

fn loop_error(start: &str, stack: Vec<(String, String)>) -> FfiError {
    FfiError { stack, ..err(REDIRECTS, &[&format!("infinite loop while resolving {start}")]) }
}

/// FfiUriResolver, FfiStaticUriResolver and FfiRecursiveUriResolver.
pub enum Resolver {
    Foreign(Foreign),
    Static(BTreeMap<String, Arc<Resolved>>),
    Recursive(Arc<Resolver>),
}

impl Resolver {
    pub fn try_resolve(&self, uri: &Arc<Uri>, invoker: &Arc<Invoker>, ctx: &Arc<Context>) -> Result<Arc<Resolved>, FfiError> {
        match self {
            Resolver::Foreign(f) => {
                let mut a = Vec::new();
                a.ptr(uri.clone());
                a.ptr(invoker.clone());
                a.ptr(ctx.clone());
                Ok(Reader::new(&f.call(a, RESOLVER)?).ptr())
            }
            Resolver::Static(map) => Ok(map.get(&uri.uri).cloned().unwrap_or_else(|| Arc::new(Resolved::Uri(uri.clone())))),
            Resolver::Recursive(inner) => {
                let (mut current, mut stack) = (uri.clone(), Vec::new());
                loop {
                    let result = inner.try_resolve(&current, invoker, ctx)?;
                    match &*result {
                        Resolved::Uri(next) if next.uri != current.uri => {
                            stack.push((current.uri.clone(), next.uri.clone()));
                            if stack.iter().any(|(from, _)| *from == next.uri) {
                                return Err(loop_error(&uri.uri, stack));
                            }
                            current = next.clone();
                        }
                        _ => return Ok(result),
                    }
                }
            }
        }
    }
}

#[derive(Clone)]
pub struct Step {
    pub source: Arc<Uri>,
    pub result: Arc<Resolved>,
    pub description: Option<String>,
    pub sub_history: Option<Vec<Step>>,
}

impl Step {
    pub fn read(r: &mut Reader) -> Step {
        Step { source: r.ptr(), result: r.ptr(), description: r.opt(|r| r.string()), sub_history: r.opt(|r| r.seq(Step::read)) }
    }

    pub fn write(w: &mut Vec<u8>, step: &Step) {
        w.ptr(step.source.clone());
        w.ptr(step.result.clone());
        w.opt(step.description.as_deref(), |w, d| w.string(d));
        w.opt(step.sub_history.as_ref(), |w, steps| w.seq(steps.iter(), Step::write));
    }
}

#[derive(Default, Clone)]
pub struct ContextState {
    pub resolving: BTreeMap<String, bool>,
    pub path: Vec<String>,
    pub history: Vec<Step>,
}

#[derive(Default)]
pub struct Context(pub Mutex<ContextState>);

impl Context {
    pub fn state(&self) -> std::sync::MutexGuard<'_, ContextState> {
        self.0.lock().unwrap()
    }

    pub fn start_resolving(&self, uri: &str) {
        let mut s = self.state();
        s.resolving.insert(uri.into(), true);
        s.path.push(uri.into());
    }

    fn is_resolving(&self, uri: &str) -> bool {
        self.state().resolving.get(uri) == Some(&true)
    }

    fn track(&self, source: &Arc<Uri>, result: Arc<Resolved>, description: String) {
        self.state().history.push(Step { source: source.clone(), result, description: Some(description), sub_history: None });
    }
}

/// What a builder config holds and a client is built from; a kind stays None until first added.
#[derive(Default, Clone)]
pub struct Config {
    pub envs: Option<BTreeMap<String, Vec<u8>>>,
    pub interfaces: Option<BTreeMap<String, Vec<Arc<Uri>>>>,
    pub wrappers: Option<BTreeMap<String, (Arc<Uri>, Arc<Wrapper>)>>,
    pub packages: Option<BTreeMap<String, (Arc<Uri>, Arc<Package>)>>,
    pub redirects: Option<BTreeMap<String, Arc<Uri>>>,
    pub resolvers: Option<Vec<Arc<Resolver>>>,
}

impl Config {
    pub fn add_implementation(&mut self, interface: &Uri, implementation: Arc<Uri>) {
        let list = self.interfaces.get_or_insert_with(Default::default).entry(interface.uri.clone()).or_default();
        if !list.iter().any(|u| u.uri == implementation.uri) {
            list.push(implementation);
        }
    }

    pub fn add_redirect(&mut self, from: &Uri, to: Arc<Uri>) {
        self.redirects.get_or_insert_with(Default::default).insert(from.uri.clone(), to);
    }

    fn env(&self, uri: &str) -> Option<Vec<u8>> {
        self.envs.as_ref()?.get(uri).cloned()
    }
}

pub struct BuilderConfig(pub Mutex<Config>);

pub struct Client(pub Config);

pub struct Invoker(pub Arc<Client>);

type Wrapped = (Arc<Uri>, Arc<Wrapper>);

impl Client {
    /// Follows redirects and resolvers until a wrapper, a package, or a URI nothing knows.
    pub fn resolve(self: &Arc<Self>, uri: &Arc<Uri>, ctx: Option<&Arc<Context>>) -> Result<Arc<Resolved>, FfiError> {
        let mut visited = Vec::new();
        let result = self.resolve_from(uri, ctx, &mut visited);
        if let Some(ctx) = ctx {
            let mut state = ctx.state();
            visited.iter().for_each(|u: &String| {
                state.resolving.remove(u);
            });
        }
        result
    }

    fn resolve_from(self: &Arc<Self>, uri: &Arc<Uri>, ctx: Option<&Arc<Context>>, visited: &mut Vec<String>) -> Result<Arc<Resolved>, FfiError> {
        let (mut current, mut stack) = (uri.clone(), Vec::new());
        loop {
            let key = current.uri.clone();
            if visited.contains(&key) || ctx.is_some_and(|c| c.is_resolving(&key)) {
                return Err(loop_error(&uri.uri, stack));
            }
            visited.push(key.clone());
            if let Some(ctx) = ctx {
                ctx.start_resolving(&key);
            }
            let config = &self.0;
            let (result, description) = if let Some(to) = config.redirects.as_ref().and_then(|m| m.get(&key)) {
                (Arc::new(Resolved::Uri(to.clone())), "redirect")
            } else if let Some((_, w)) = config.wrappers.as_ref().and_then(|m| m.get(&key)) {
                (Arc::new(Resolved::Wrapper(current.clone(), w.clone())), "wrapper")
            } else if let Some((_, p)) = config.packages.as_ref().and_then(|m| m.get(&key)) {
                (Arc::new(Resolved::Package(current.clone(), p.clone())), "package")
            } else if let Some(found) = self.ask_resolvers(&current, ctx)? {
                (found, "resolver")
            } else {
                return Ok(Arc::new(Resolved::Uri(current)));
            };
            if let Some(ctx) = ctx {
                ctx.track(&current, result.clone(), description.into());
            }
            match &*result {
                Resolved::Uri(next) => {
                    stack.push((key, next.uri.clone()));
                    current = next.clone();
                }
                _ => return Ok(result),
            }
        }
    }

    /// The first resolver whose answer is not the same URI.
    fn ask_resolvers(self: &Arc<Self>, uri: &Arc<Uri>, ctx: Option<&Arc<Context>>) -> Result<Option<Arc<Resolved>>, FfiError> {
        let invoker = Arc::new(Invoker(self.clone()));
        let ctx = ctx.cloned().unwrap_or_default();
        for resolver in self.0.resolvers.iter().flatten() {
            let result = resolver.try_resolve(uri, &invoker, &ctx)?;
            if !matches!(&*result, Resolved::Uri(u) if u.uri == uri.uri) {
                return Ok(Some(result));
            }
        }
        Ok(None)
    }

    pub fn load_wrapper(self: &Arc<Self>, uri: &Arc<Uri>, ctx: Option<&Arc<Context>>) -> Result<Wrapped, FfiError> {
        match &*self.resolve(uri, ctx)? {
            Resolved::Uri(_) => Err(err(URI_NOT_FOUND, &[&uri.uri])),
            Resolved::Wrapper(u, w) => Ok((u.clone(), w.clone())),
            Resolved::Package(u, p) => {
                let wrapper = p.create_wrapper().map_err(|e| err(WRAPPER_CREATE, &[&e.message()]))?;
                Ok((u.clone(), wrapper))
            }
        }
    }

    pub fn invoke_raw(self: &Arc<Self>, uri: &Arc<Uri>, method: &str, args: Option<Vec<u8>>, env: Option<Vec<u8>>, ctx: Option<&Arc<Context>>) -> Result<Vec<u8>, FfiError> {
        let (resolved, wrapper) = self.load_wrapper(uri, ctx).map_err(|e| err(LOAD_WRAPPER, &[&uri.uri, &e.message()]))?;
        let env = env.or_else(|| self.0.env(&resolved.uri));
        if let Some(ctx) = ctx {
            ctx.track(uri, Arc::new(Resolved::Wrapper(resolved, wrapper.clone())), format!("invoke {method}"));
        }
        self.invoke_wrapper(&wrapper, uri, method, args, env)
    }

    /// Invokes the wrapper itself; without an env given, the one configured for the uri.
    pub fn invoke_wrapper(self: &Arc<Self>, wrapper: &Wrapper, uri: &Uri, method: &str, args: Option<Vec<u8>>, env: Option<Vec<u8>>) -> Result<Vec<u8>, FfiError> {
        let env = env.or_else(|| self.0.env(&uri.uri));
        let invoker = Arc::new(Invoker(self.clone()));
        wrapper.invoke(method, args, env, invoker).map_err(|e| err(INVOKE, &[&uri.uri, method, &e.message()]))
    }

    pub fn implementations(&self, uri: &Uri) -> Vec<Arc<Uri>> {
        self.0.interfaces.as_ref().and_then(|m| m.get(&uri.uri).cloned()).unwrap_or_default()
    }

    pub fn interfaces(&self) -> Vec<u8> {
        write_interfaces(&self.0.interfaces)
    }

    pub fn env_by_uri(&self, uri: &Uri) -> Vec<u8> {
        let mut w = Vec::new();
        w.opt(self.0.env(&uri.uri), |w, env| w.bytes(&env));
        w
    }
}

pub fn write_interfaces(interfaces: &Option<BTreeMap<String, Vec<Arc<Uri>>>>) -> Vec<u8> {
    let mut w = Vec::new();
    w.opt(interfaces.as_ref(), |w, m| {
        w.seq(m.iter(), |w, (k, uris)| {
            w.string(k);
            w.seq(uris.iter(), |w, u| w.ptr(u.clone()));
        })
    });
    w
}
